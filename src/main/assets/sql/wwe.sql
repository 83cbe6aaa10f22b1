-- The WWE roster: name, page about the wrestler, roster code.
INSERT INTO player (name, url, roster_name) VALUES ('John Cena', 'https://en.wikipedia.org/wiki/John_Cena', 'WWE');
INSERT INTO player (name, url, roster_name) VALUES ('Randy Orton', 'https://en.wikipedia.org/wiki/Randy_Orton', 'WWE');
INSERT INTO player (name, url, roster_name) VALUES ('Roman Reigns', 'https://en.wikipedia.org/wiki/Roman_Reigns', 'WWE');
INSERT INTO player (name, url, roster_name) VALUES ('D''Lo Brown', 'https://en.wikipedia.org/wiki/D''Lo_Brown', 'WWE');
